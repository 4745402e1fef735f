/*
 * A task that, when its source is a com.xiaomi.onetrack.a.b.b_2 whose list is non-empty, passes
 * each listed item with the owner to a_2.access$3300, then always calls b() on
 * com.xiaomi.onetrack.a.c.b_2.a().
 */
package com.xiaomi.onetrack.a;

import com.xiaomi.onetrack.a.b.a;

import java.util.List;

class b_2 implements Runnable {
    final com.xiaomi.onetrack.f.b_2 a;
    final a_2 b;

    b_2(a_2 owner, com.xiaomi.onetrack.f.b_2 source) {
        this.b = owner;
        this.a = source;
    }

    @Override // java.lang.Runnable
    public void run() {
        List<a> list;
        com.xiaomi.onetrack.f.b_2 source = this.a;
        if ((source instanceof com.xiaomi.onetrack.a.b.b_2) && (list = ((com.xiaomi.onetrack.a.b.b_2) source).a()) != null && list.size() > 0) {
            for (a event : list) {
                a_2.access$3300(this.b, event);
            }
        }
        com.xiaomi.onetrack.a.c.b_2.a().b();
    }
}
