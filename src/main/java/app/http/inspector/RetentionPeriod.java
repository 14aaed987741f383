package app.http.inspector;

/**
 * ONE_WEEK is the default RetentionSettings applies when mask bit 4 is set.
 */
public enum RetentionPeriod {
   ONE_HOUR,
   ONE_DAY,
   ONE_WEEK,
   FOREVER
}
