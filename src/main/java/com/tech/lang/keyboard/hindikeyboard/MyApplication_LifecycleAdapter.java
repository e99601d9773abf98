/*
 * Routes lifecycle events to MyApplication: ON_START calls onAppForegrounded, and ON_STOP calls
 * onAppBackgrounded. The onAny pass and all other events do nothing.
 */
package com.tech.lang.keyboard.hindikeyboard;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
  final MyApplication mReceiver;

  MyApplication_LifecycleAdapter(MyApplication receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      // When a logger is given, the method runs only if approveCall allows it. Without a logger it
      // always runs.
      if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
        mReceiver.onAppBackgrounded();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
        mReceiver.onAppForegrounded();
      }
      return;
    }
  }
}
