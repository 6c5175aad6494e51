/*
 * Runnable that captures a TDRJSObject and an int at construction and, when run, passes both to a
 * static method on TDRJSObject, so that call can be posted and run later.
 */
package com.norvirex.norvirex.newsfeed;

public final class NewsFeedAdapter$TDRJSObject$$ExternalSyntheticLambda0 implements Runnable {
  public final NewsFeedAdapter.TDRJSObject f$0;
  public final int f$1;

  public NewsFeedAdapter$TDRJSObject$$ExternalSyntheticLambda0(NewsFeedAdapter.TDRJSObject jsObject, int value) {
    this.f$0 = jsObject;
    this.f$1 = value;
  }

  @Override
  public final void run() {
    NewsFeedAdapter.TDRJSObject.$r8$lambda$7sEUAAp2u7LGMxoqlzqmO1_fLcw(this.f$0, this.f$1);
  }
}
