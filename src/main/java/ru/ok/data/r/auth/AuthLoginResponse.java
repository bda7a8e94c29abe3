/*
 * Holds the fields returned by a login call: the profile activation flag, API server, auth hash,
 * signature and token, the session key pair, the user id and the verification URL.
 */
package ru.ok.data.r.auth;

public class AuthLoginResponse {

    public boolean isActivatedProfile;
    public String apiServer;
    public String authHash;
    public String authSig;
    public String authToken;
    public String sessionKey;
    public String sessionSecretKey;
    public String uid;
    public String verificationUrl;

    // Secret values are printed only as their hash codes.
    @Override
    public String toString() {
        // Non-secret fields print in full. Each secret prints as 0x plus the hex of
        // String.hashCode, so equal values show the same code across log lines, and a null prints
        // as null.
        return "AuthLoginResponse{" +
                "isActivatedProfile=" + isActivatedProfile +
                ", apiServer=" + apiServer +
                ", authHash=" + (authHash == null ? "null" : "0x" + Integer.toHexString(authHash.hashCode())) +
                ", authSig=" + (authSig == null ? "null" : "0x" + Integer.toHexString(authSig.hashCode())) +
                ", authToken=" + (authToken == null ? "null" : "0x" + Integer.toHexString(authToken.hashCode())) +
                ", sessionKey=" + (sessionKey == null ? "null" : "0x" + Integer.toHexString(sessionKey.hashCode())) +
                ", sessionSecretKey=" + (sessionSecretKey == null ? "null" : "0x" + Integer.toHexString(sessionSecretKey.hashCode())) +
                ", uid=" + uid +
                ", verificationUrl=" + verificationUrl +
                '}';
    }
}
