/*
 * Records one session event: while holding the lock on c.c, it either starts a new session record
 * or adds one to a counter for the given kind. It then turns the whole store into JSON and writes
 * it as UTF-8 bytes through o.a. Doing the update and the write under the same lock keeps the
 * saved data in step with the counts.
 */
package com.fyber.inneractive.sdk.cache.session;

import com.fyber.inneractive.sdk.cache.session.enums.a;
import com.fyber.inneractive.sdk.cache.session.enums.c;
import com.fyber.inneractive.sdk.util.o;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public final class d
  implements Runnable
{
  public final a a_4;
  public final c b;
  public final e c;
  
  public d(e store, a event, c kind)
  {
    c = store;
    a_4 = event;
    b = kind;
  }
  
  @Override
  public final void run()
  {
    synchronized (c.c)
    {
      a event = a_4;
      if (event == a.NEW_SESSION) {
        c.a = new i();
      } else {
        // A kind with no counter entry in the current session is skipped, but the store is still
        // written below.
        g counts = c.a.a.get(b);
        if (counts != null) {
          // The event's ordinal picks the counter: 0 adds to a, 1 adds to b and 2 adds to c. Any
          // other ordinal changes nothing.
          switch (event.ordinal())
          {
          default: 
            break;
          case 2: 
            counts.c += 1;
            break;
          case 1: 
            counts.b += 1;
            break;
          case 0: 
            counts.a += 1;
          }
        }
      }
      JSONObject json = e.a(c);
      try
      {
        o.a(o.a, json.toString().getBytes("UTF-8"));
      }
      catch (UnsupportedEncodingException ignored) {}
    }
  }
}
