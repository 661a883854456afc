package com.calvatra.framlib.commonutils.image;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type of GlideRequests: every RequestOptions it is given is copied into one of these.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
