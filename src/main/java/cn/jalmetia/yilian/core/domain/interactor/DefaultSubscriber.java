/*
 * Subscriber whose callbacks do nothing, so subclasses override only onNext; errors are dropped.
 */
package cn.jalmetia.yilian.core.domain.interactor;

import rx.Subscriber;

public class DefaultSubscriber<T> extends Subscriber<T> {
  @Override
  public void onCompleted() { }
  @Override
  public void onError(Throwable e) { }
  @Override
  public void onNext(T t) { }
}
