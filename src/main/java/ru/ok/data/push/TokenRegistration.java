/*
 * Immutable pair of push token and user uid. Equality and hash compare both fields, treating nulls
 * safely, and RegistrationTask relies on this to decide whether to resubscribe.
 */
package ru.ok.data.push;

public class TokenRegistration {

    public final String token;
    public final String uid;

    public TokenRegistration(String token, String uid) {
        this.token = token;
        this.uid = uid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TokenRegistration)) {
            return false;
        }

        TokenRegistration r = (TokenRegistration) o;
        // Two nulls count as equal; a null against a value does not.
        if (token != null ? !token.equals(r.token) : r.token != null) {
            return false;
        }
        if (uid != null ? !uid.equals(r.uid) : r.uid != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, matching equals, so equal objects hash equally.
        int res = token != null ? token.hashCode() : 0;
        res = 31 * res + (uid != null ? uid.hashCode() : 0);
        return res;
    }

    @Override
    public String toString() {
        return "TokenRegistration{" +
                "token='" + token + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }
}
