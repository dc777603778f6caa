/*
 * Checks how HttpResultFunc unwraps a reply envelope, with one case for each of its three
 * outcomes.
 */
package com.norretor.caika.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The reply envelope: data on code 0, the reply's message and code otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpResultFuncTest {

    /**
     * Builds an envelope by setting its fields directly, so no server or parser is involved.
     */
    private static BaseData<String> reply(int code, String message, String data) {
        BaseData<String> baseData = new BaseData<>();
        baseData.code = code;
        baseData.message = message;
        baseData.data = data;
        return baseData;
    }

    @Test
    public void envelopeGivesDataOrTheReplysError() {
        HttpResultFunc<String> func = new HttpResultFunc<>();
        assertEquals("ok", func.apply(reply(0, "", "ok")));
        try {
            // A nonzero code throws even though data is null, and the exception carries the
            // reply's own code and message.
            func.apply(reply(1, "验证码错误", null));
            fail();
        } catch (ResultException e) {
            assertEquals(1, e.errorCode);
            assertEquals("验证码错误", e.getMessage());
        }
        try {
            // Code 0 with null data throws NoDataException rather than returning null, and keeps
            // the reply's message.
            func.apply(reply(0, "成功", null));
            fail();
        } catch (ResultException.NoDataException e) {
            assertEquals("成功", e.getMessage());
        }
    }
}
