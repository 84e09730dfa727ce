/*
 * Fetches JSON from the configured server. request stores a path that call appends to the server
 * URL before parsing the response with JSONTokener. execute runs call on the io scheduler and
 * delivers to the subscriber on the main thread. request must come before execute, and unsubscribe
 * needs an earlier execute.
 */
package cn.jalmetia.yilian.core.domain.interactor;

import cn.jalmetia.yilian.app.authority.AppContext;

import org.json.JSONTokener;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UseCase<T> implements Callable<T> {
  private Subscription subscription;
  private String path;
  public UseCase<T> request(String path) {
    this.path = path;
    return this;
  }
  @Override
  public T call() throws Exception { return (T) get(path); }
  protected static Object get(String path) throws Exception {
    return new JSONTokener(read(new URL(AppContext.getInstance().getAppConfig().getServer() + path).openStream())).nextValue();
  }
  /**
   * \A matches only the start of input, so the Scanner returns the whole stream as one token;
   * empty input throws.
   */
  public static String read(InputStream in) { return new Scanner(in, "UTF-8").useDelimiter("\\A").next(); }
  public void execute(Subscriber<T> subscriber) {
    subscription = Observable.fromCallable(this).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
  }
  public void unsubscribe() { subscription.unsubscribe(); }
}
