/*
 * Forwards measurement events as bundles to a MessageSink, and the mode chooses the target type
 * and message code. Mode 0 treats the target as an EventFilter: only names in its eventNames set
 * pass, they are renamed through EventNameMapper, and they go out as code 2. Other modes treat the
 * target as an EventRegistrar and send code 3 with the name, timestamp and params.
 */
package app.events;

import shared.EventFilter;

import measurement.EventNameMapper;
import measurement.EventCallback;

import registrar.EventRegistrar;

import collections.NameSet;

import messaging.MessageSink;

import android.os.Bundle;

import java.util.HashSet;

public final class EventForwarder implements EventCallback {
  public final int mode;

  public final Object target;
  
  public EventForwarder(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
  
  @Override
  public final void onEvent(long paramLong, Bundle paramBundle, String paramString1, String paramString2) {
    switch (this.mode) {
      default:
        // A null paramString1 or a name in AnalyticsEvents.excludedNames drops the event, and
        // paramString1 itself is never sent.
        if (paramString1 != null && !AnalyticsEvents.excludedNames.contains(paramString2)) {
          Bundle bundle1 = new Bundle();
          bundle1.putString("name", paramString2);
          bundle1.putLong("timestampInMillis", paramLong);
          bundle1.putBundle("params", paramBundle);
          ((MessageSink)((EventRegistrar)this.target).sink).send(3, bundle1);
        } 
        return;
      case 0:
        break;
    } 
    EventFilter eventFilter = (EventFilter)this.target;
    if (((HashSet)eventFilter.eventNames).contains(paramString2)) {
      Bundle bundle = new Bundle();
      NameSet excluded = AnalyticsEvents.excludedNames;
      // If the mapper returns null, the original name goes under "events" instead.
      String str = EventNameMapper.map(paramString2, EventNameMapper.sourceNames, EventNameMapper.targetNames);
      bundle.putString("events", str != null ? str : paramString2);
      ((MessageSink)eventFilter.sink).send(2, bundle);
    } 
  }
}
