// Stand-in for the host SDK's account-id codec: URL-safe base64 without padding, so that
// decode(encode(x)) gives x back and an id of up to 48 bytes fits Google's 64 characters.
package com.welvaren.sdk.tools.codec;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class AccountIdCodec {
    public static String encode(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(String encoded) {
        return new String(Base64.getUrlDecoder().decode(encoded), StandardCharsets.UTF_8);
    }
}
