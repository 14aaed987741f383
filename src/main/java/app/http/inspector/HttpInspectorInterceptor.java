package app.http.inspector;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class HttpInspectorInterceptor implements Interceptor {
   public HttpInspectorInterceptor(Context context, Object collector, Object retentionMillis, Object headerNames, Object enabled) {
   }

   @Override
   public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
      // The chain's response is returned untouched, so this interceptor never alters a request or
      // a response.
      Response response = chain.proceed(chain.request());
      return response;
   }

   // Applies the default for every parameter whose bit is set in mask.
   public HttpInspectorInterceptor(Context context, Object collector, Object retentionMillis, Object headerNames, Object enabled, int mask, DefaultConstructorMarker marker) {
      // Each set bit (2, 4, 8, 16) replaces the matching parameter with null. Context is never
      // replaced.
      this(context, (mask & 2) != 0 ? null : collector, (mask & 4) != 0 ? null : retentionMillis, (mask & 8) != 0 ? null : headerNames,
              (mask & 16) != 0 ? null : enabled);
   }

   /**
    * Setters return this for chaining. build() passes only the context into the new interceptor.
    */
   public static final class Builder {
      private final Context context;

      public final Builder setEnabled(boolean enabled) {
         return this;
      }

      public final Builder setCollector(RetentionSettings collector) {
         return this;
      }

      public final Builder setRetentionMillis(long retentionMillis) {
         return this;
      }

      public final Builder redactHeaders(Iterable<String> headerNames) {
         return this;
      }

      public final HttpInspectorInterceptor build() {
         // Mask 30 is 2+4+8+16, so all four optional arguments take their null defaults.
         return new HttpInspectorInterceptor(this.context, null, null, null, null, 30, null);
      }

      public Builder(Context context) {
         this.context = context;
      }
   }
}
