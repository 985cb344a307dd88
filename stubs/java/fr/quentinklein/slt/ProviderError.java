/*
 * Stand-in for fr.quentinklein.slt.ProviderError (Simple Location Tracker), which is not served
 * here: what LocationTracker reports when it cannot listen to a provider.
 */
package fr.quentinklein.slt;

public class ProviderError {

    private final String provider;
    private final String message;

    public ProviderError(String provider, String message) {
        this.provider = provider;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ProviderError(" + provider + "): " + message;
    }
}
