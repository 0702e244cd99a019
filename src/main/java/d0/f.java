/*
 * Runs one of three jobs picked by the int given at construction. Job 0 starts job 1 on a new
 * single-thread executor. Job 1 passes the context, a new listener and d_2.a to d_2.t. Any other
 * value applies stored app locales on API 33 and up and then sets l_2.v to true.
 */
package d0;

import P1.C_2;

import android.app.LocaleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import h.l_2;
import h.x_2;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class f implements Runnable {

	public final int q;
	public final Context r;

	public f(Context baseContext, int i) {
		q = i;
		r = baseContext;
	}

	@Override
	public final void run() {
		switch(q) {
			case 0:
				// Core size 0 with a keep-alive of 0 means the single worker thread exits as soon
				// as the queue is empty, so the executor keeps no thread alive.
				Executor executor = new ThreadPoolExecutor(0,1,0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
				executor.execute(new f(r, 1));
				break;
			case 1:
				b0.c_2 listenerA = new b0.c_2(0);
				C_2 configA = d_2.a;
				d_2.t(r, listenerA, configA, false);
				break;
			default:
				// Runs only while the holder component is not enabled. Enabling it at the end makes
				// this step run once per install.
				if(Build.VERSION.SDK_INT >= 33) {
					Context appContext = r;
					ComponentName componentName = new ComponentName(appContext, "androidx.appcompat.app.AppLocalesMetadataHolderService");
					if(appContext.getPackageManager().getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
						LocaleListCompat localeLists;
						if(Build.VERSION.SDK_INT >= 33) {
							Object systemService = null;
							p.a_2 it = new p.a_2(l_2.w);
							// the locale service is taken from the first delegate that still has a context
							while(it.hasNext()) {
								l_2 currentDelegate = (l_2) ((WeakReference) it.next()).get();
								if(!(currentDelegate == null)) {
									Context delegateContext = ((x_2) currentDelegate).A_3;
									if(!(delegateContext == null)) {
										systemService = delegateContext.getSystemService(Context.LOCALE_SERVICE);
										break;
									}
								}
							}
							// If no delegate holds a context, the list is empty, which leads to
							// the write-back below.
							if(!(systemService == null)) {
								LocaleList localeList = ((LocaleManager) systemService).getApplicationLocales();
								localeLists = LocaleListCompat.wrap(localeList);
							} else {
								localeLists = LocaleListCompat.getEmptyLocaleList();
							}
						} else {
							localeLists = l_2.s;
							if(localeLists == null) {
								localeLists = LocaleListCompat.getEmptyLocaleList();
							}
						}
						// The string from t.e_2.e is applied only when the system reports no app
						// locales, so locales already set are not overwritten. A string such as
						// "en-US,fr" would become a two-locale list.
						if(localeLists.isEmpty()) {
							String appLocales = t.e_2.e(appContext);
							Object localeManager = appContext.getSystemService(Context.LOCALE_SERVICE);
							if(!(localeManager == null)) {
								((LocaleManager) localeManager).setApplicationLocales(LocaleList.forLanguageTags(appLocales));
							}
						}
						// The app keeps running when the component state changes.
						appContext.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
					}
				}
				// Set on every run that is neither job 0 nor job 1, including below API 33 and
				// when the component was already enabled.
				l_2.v = true;
				break;
		}
	}
}
