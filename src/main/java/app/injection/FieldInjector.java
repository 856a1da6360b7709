/*
 * Static setters that write a LocationFactory's appContext and melrovikApi fields directly, one
 * value per call, overwriting any earlier value.
 */
package app.injection;

import android.content.Context;

import app.network.client.AlohomoraClientHolder;

/** Assigns the injected dependencies of a {@link LocationFactory}. */
public final class FieldInjector {
  public static void setContext(LocationFactory target, Context value) {
    target.appContext = value;
  }

  public static void setHelper(LocationFactory target, AlohomoraClientHolder value) {
    target.melrovikApi = value;
  }
}
