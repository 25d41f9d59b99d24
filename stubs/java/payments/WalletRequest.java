// Stand-in for a Google Pay request (play-services-wallet, not served here), which pelsafen.ObjectWrapper hands to
// the wallet client; only its name is used there.
package payments;

public class WalletRequest {
}
