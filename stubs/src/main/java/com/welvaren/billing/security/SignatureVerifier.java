// Stand-in for the host SDK's purchase check: it really verifies a SHA1withRSA signature of the
// signed data against the base64 X.509 public key, and refuses everything else.
package com.welvaren.billing.security;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

public class SignatureVerifier {
    public static boolean verify(String base64PublicKey, String signedData, String signature) {
        if (base64PublicKey == null || signedData == null || signature == null
                || base64PublicKey.isEmpty() || signature.isEmpty()) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(base64PublicKey)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.getDecoder().decode(signature));
        } catch (Exception e) {
            return false;
        }
    }
}
