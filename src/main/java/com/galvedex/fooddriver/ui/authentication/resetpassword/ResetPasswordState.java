package com.galvedex.fooddriver.ui.authentication.resetpassword;

import j.y.d.g_2;

/**
 * The only constructor is private, so the nested classes are the only states. The public
 * constructor ignores its argument.
 */
public abstract class ResetPasswordState {

    public static final class Idle extends ResetPasswordState {
        /**
         * Idle and Done are single instances and compare by identity.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class Done extends ResetPasswordState {
        public static final Done INSTANCE = new Done();

        private Done() {
            super(null);
        }
    }

    /**
     * Instances compare by value. Counting(3) equals any other Counting(3), and both hash to 3.
     */
    public static final class Counting extends ResetPasswordState {
        private final int value;

        public Counting(int value2) {
            super(null);
            this.value = value2;
        }

        public final int getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Counting) && this.value == ((Counting) obj).value;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.value;
        }

        @Override
        public String toString() {
            return "Counting(value=" + this.value + ")";
        }
    }

    private ResetPasswordState() {
    }

    public ResetPasswordState(g_2 marker) {
        this();
    }
}
