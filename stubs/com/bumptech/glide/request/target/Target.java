// Stand-in for Glide's Target: what a load goes into (the listeners here are handed null).
package com.bumptech.glide.request.target;

public interface Target<R> {
}
