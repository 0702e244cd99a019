package app.events;

import shared.EventFilter;

import measurement.EventNameMapper;
import measurement.EventCallback;

import registrar.EventRegistrar;

import android.os.Bundle;

public final class EventForwarder implements EventCallback {
  public final int mode;

  public final Object target;
  
  public EventForwarder(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }
  
  @Override
  public final void onEvent(long timestamp, Bundle params, String origin, String name) {
    // Mode 0 forwards filtered event names as message 2; every other mode forwards the whole event
    // as message 3 to an EventRegistrar.
    switch (this.mode) {
      default:
        // Events with a null origin or an excluded name are dropped.
        if (origin != null && !AnalyticsEvents.excludedNames.contains(name)) {
          Bundle event = new Bundle();
          event.putString("name", name);
          event.putLong("timestampInMillis", timestamp);
          event.putBundle("params", params);
          ((EventRegistrar)this.target).sink.send(3, event);
        } 
        return;
      case 0:
        break;
    } 
    EventFilter eventFilter = (EventFilter)this.target;
    if (eventFilter.eventNames.contains(name)) {
      Bundle bundle = new Bundle();
      // A name with no mapping is sent unchanged.
      String mappedName = EventNameMapper.map(name, EventNameMapper.sourceNames, EventNameMapper.targetNames);
      bundle.putString("events", mappedName != null ? mappedName : name);
      eventFilter.sink.send(2, bundle);
    } 
  }
}
