/*
 * Callback pair: success when a Google interstitial loads, error once both ad networks have
 * failed.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul.ads;

public interface AdInterUtilListener  {
    void onAdLoadSuccessfull();
    void onAdLoadError();
}
