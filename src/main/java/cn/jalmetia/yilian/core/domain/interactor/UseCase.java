package cn.jalmetia.yilian.core.domain.interactor;

import android.net.Uri;

import cn.jalmetia.yilian.app.authority.AppContext;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

// Calls the app's server on an io thread; its JSON answer reaches the subscriber on the main thread.
public class UseCase<T> implements Callable<T> {
    private Subscription subscription = Subscriptions.unsubscribed();
    private String path;
    private String[] form;

    // A GET of path, or a POST of the form's name, value pairs when it has any.
    public UseCase<T> request(String path, String... form) {
        this.path = path;
        this.form = form;
        return this;
    }

    @Override
    public T call() throws Exception {
        Uri.Builder body = new Uri.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.appendQueryParameter(form[i], form[i + 1]);
        }
        return (T) send(path, form.length == 0 ? null : body.build().getEncodedQuery().getBytes());
    }

    // A status of 400 or more fails with the server's "error" text.
    protected static Object send(String path, byte[] body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppContext.getInstance().getAppConfig().getServer() + path).openConnection();
        if (body != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body);
        }
        boolean failed = connection.getResponseCode() >= 400;
        Object json = new JSONTokener(read(failed ? connection.getErrorStream() : connection.getInputStream())).nextValue();
        if (failed) {
            throw new IOException(((JSONObject) json).getString("error"));
        }
        return json;
    }

    public static String read(InputStream in) {
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }

    public void execute(Subscriber<T> subscriber) {
        subscription = Observable.fromCallable(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void unsubscribe() {
        subscription.unsubscribe();
    }
}
