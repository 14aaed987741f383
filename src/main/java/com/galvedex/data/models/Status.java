package com.galvedex.data.models;

/**
 * Closed set of states: the private constructor limits subclasses to the three nested singletons
 * below.
 */
public abstract class Status {
  private Status() {
  }

  public static final class LOADING extends Status {
    public static final LOADING INSTANCE = new LOADING();

    private LOADING() {
    }
  }

  public static final class ERROR extends Status {
    public static final ERROR INSTANCE = new ERROR();

    private ERROR() {
    }
  }

  public static final class SUCCESS extends Status {
    public static final SUCCESS INSTANCE = new SUCCESS();

    private SUCCESS() {
    }
  }
}
