/*
 * Observer callbacks for when a hot list load starts and finishes.
 */
package app.core.hotlist;

public interface HotListListener {
	public void onLoadStarted();

	public void onLoadFinished();
}
