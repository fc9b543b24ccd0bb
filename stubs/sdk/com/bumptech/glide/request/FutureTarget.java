/** Stand-in for Glide's FutureTarget: a load the caller waits for with get(). */
package com.bumptech.glide.request;

import java.util.concurrent.Future;

public interface FutureTarget<R> extends Future<R> {
}
