/*
 * Runs one pass that releases SASManager sessions idle for an hour or more and then forgets them.
 * It reads two maps exposed by the given HttpTask, one holding last-activity times and one holding
 * managers, both keyed by the same session key. Expired keys are gathered first and removed from
 * both maps after the scan.
 */
package kr.co.solledor.sasapi.engine.task;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kr.co.solledor.sasapi.SASManager;
import kr.co.solledor.sasapi.scriptengine.ScriptEngine;

public final class ExpiredSessionReaper implements Runnable {

	public HttpTask httpTask = null;
	
	public ExpiredSessionReaper(HttpTask httpTask) {
		this.httpTask = httpTask;
	}
	
	@Override
	public final void run() {
		// A null or empty time map ends the pass at once.
		if ( this.httpTask.getSessionTimes() == null || this.httpTask.getSessionTimes().isEmpty() ) {
			return;
		}
		
		Set<String> sessions = this.httpTask.getSessionTimes().keySet();
		Date currentTime = new Date();
		long currentTimestamp = currentTime.getTime();
		List<String> removeKeyList = new ArrayList<String>();
		
		try {
			Iterator<String> keyIter = sessions.iterator();
			while (keyIter.hasNext()) {
				String sessionKey = keyIter.next();
				Date time = this.httpTask.getSessionTimes().get(sessionKey);
				
				// sessions idle for at least one hour are released
				long gap = (currentTimestamp - time.getTime()) / (1000 * 60 * 60);
				// The hour count uses integer division, so 59 minutes (3,540,000 ms) gives 0 and
				// the session is kept, while 61 minutes gives 1 and it is released.
				if( gap > 0 ){
					// A key that has a time but no manager is skipped, and its time entry stays.
					if( ! this.httpTask.getSessions().containsKey(sessionKey) ) continue;
					
					SASManager mgr = this.httpTask.getSessions().get(sessionKey);
					if( mgr == null ) continue;
					
					// ScriptEngine.contextEnter is called before each release.
					ScriptEngine.contextEnter();
					mgr.release();
					
					removeKeyList.add(sessionKey);
				}
			}
			
			// Removal waits until the scan over the key-set view has finished.
			for (int i = 0; i < removeKeyList.size(); i++) {
				this.httpTask.getSessions().remove(removeKeyList.get(i));
				this.httpTask.getSessionTimes().remove(removeKeyList.get(i));
			}
		}
		catch(Exception e) {
			// Any exception, such as a null time, is printed and ends the whole pass.
			e.printStackTrace();
		}
	}
}
