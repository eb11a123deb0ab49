/*
 * Callback that the rating dialog invokes after a rating of one to four stars.
 */
package app.teamone.officetool.pdfreader.scanner.pro.app_util.callback;

public interface FinishAppCallback {
    public void finishApp();
}
