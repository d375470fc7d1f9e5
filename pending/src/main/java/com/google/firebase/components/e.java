package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

/**
 * Packs a deferred call as a Runnable: the kind code picks the target, and the two stored objects
 * become its arguments when run, possibly on another thread.
 */
public final class e implements Runnable {
  public final int c;
  public final Object m;
  public final Object i;

  public e(int kind, Object target, Object argument) {
    this.c = kind;
    this.m = target;
    this.i = argument;
  }

  @Override
  public final void run() {
    // The kind picks which deferred call to run with the stored pair.
    switch (c) {
      case 0:
        ComponentRuntime.b(
            (OptionalProvider) m, (Provider) i);
        break;
      case 1:
        ComponentRuntime.d((LazySet) m, (Provider) i);
        break;
      // Every kind other than 0 or 1 falls through to EventBus dispatch, so an unexpected code
      // fails with a ClassCastException here rather than being ignored.
      default:
        EventBus.a((Map.Entry) m, (Event) i);
        break;
    }
  }
}
