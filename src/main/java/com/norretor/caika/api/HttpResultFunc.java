/*
 * Unwraps BaseData so it can serve as an Observable map step.
 */
package com.norretor.caika.api;

import io.reactivex.functions.Function;

/**
 * 统一处理返回结果: code为0且有data时返回data, 否则抛出ResultException
 */
public class HttpResultFunc<T> implements Function<BaseData<T>, T> {

    @Override
    public T apply(BaseData<T> baseData) {
        // A code of 0 with null data also throws.
        if (baseData.code != 0 || baseData.data == null) {
            throw new ResultException(baseData);
        }
        return baseData.data;
    }
}
