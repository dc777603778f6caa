package com.norretor.caika;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide的请求选项, 由GlideRequests使用
 */
public final class GlideOptions extends RequestOptions {
}
