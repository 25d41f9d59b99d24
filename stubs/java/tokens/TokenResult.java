// Stand-in for Firebase Authentication's GetTokenResult (com.google.firebase:firebase-auth, refused by the registries here):
// the ID token a token request completes with.
package tokens;

public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
