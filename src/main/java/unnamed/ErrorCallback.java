package unnamed;

/**
 * 异常回调
 *
 *  */
public interface ErrorCallback {
  /**
   * 抽象方法
   * @param exception 异常
   */
  void onError(Exception exception);

  /**
   * Discards every error. Use it where a callback is required but no handling is wanted.
   */
  class NoOpErrorCallback implements ErrorCallback {
    @Override
    public void onError(Exception e) {
    }
  }
}
