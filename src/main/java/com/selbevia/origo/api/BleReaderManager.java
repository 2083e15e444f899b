/*
 * Wraps a ReaderConnectionController and passes reader listing, reader opening, scanning control
 * and HCE enabling through to it. listReaders turns each Reader into a ReaderInfo, and openReader
 * hands the wrapped Reader and the opening type's getAamsRef value back to the controller. Every
 * call also updates the two static counters, nextState and lastState, which all instances share.
 * Each update adds a constant to one counter, reduces it with % 128, and the parity of the sum
 * picks which branch runs.
 */
package com.selbevia.origo.api;

import android.app.Notification;

import com.assaabloy.mobilekeys.api.ReaderConnectionController;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.selbevia.origo.api.ble.OrigoOpeningType;
import com.selbevia.origo.api.ble.ReaderInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BleReaderManager {
    /**
     * Each counter is written from arithmetic on the other, so how a method branches depends on
     * every earlier call on any instance.
     */
    private static int nextState = 1;
    private static int lastState;
    private ReaderConnectionController controller;

    public BleReaderManager(ReaderConnectionController controller) {
        this.controller = controller;
    }

    /**
     * Wraps the controller's readers one for one, in iteration order, into a new ArrayList; an
     * empty controller list gives an empty result.
     */
    public List<ReaderInfo> listReaders() {
        List<Reader> readerList = this.controller.listReaders();
        List<ReaderInfo> list = new ArrayList<>();
        Iterator<Reader> iterator = readerList.iterator();
        int last = lastState;
        // Together these lines compute lastState + 89: with lastState 0, i = 90 and i1 = 90 + (90
        // | -1) = 90 - 1 = 89, so nextState becomes 89.
        int i = (last ^ 0x5a) + ((last & 0x5a) << 1);
        int i1 = (i & ~0) + (i | 0xffffffff);
        nextState = i1 % 128;
        int i2 = i1 % 2;
        while (iterator.hasNext()) {
            Reader reader = iterator.next();
            list.add(new ReaderInfo(reader));
            int next = nextState;
            // This equals next + 125, since 2(a|b) - (a^b) = a + b; with nextState 89 that is 214,
            // so lastState becomes 86.
            int i3 = ((next ^ 0x7d | next & 0x7d) << 1) - (~next & 0x7d | next & ~0x7d);
            lastState = i3 % 128;
            int i4 = i3 % 2;
        }
        int i3 = lastState + 106;
        // i4 is i3 - 1, so nextState = lastState + 105, and the list is returned when that sum is
        // odd.
        int i4 = ~i3 + ((i3 & ~0) << 1);
        nextState = i4 % 128;
        if ((i4 % 2 == 0 ? 0 : 1) == 1) {
            return list;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * getReader() and getAamsRef() are called on the arguments, so neither readerInfo nor type may
     * be null.
     */
    public void openReader(ReaderInfo readerInfo, OrigoOpeningType type) {
        int next = nextState;
        int i = next & ~0x2f | ~next & 0x2f;
        int i1 = (next & 0x2f) << 1;
        // (x^y) + ((x&y)<<1) is x + y, so i2 = nextState + 47; with nextState 89, i2 = 136 and
        // lastState = 8, which is even and takes the early return.
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        lastState = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) == 1) {
            this.controller.openReader(readerInfo.getReader(), type.getAamsRef());
            return;
        }
        this.controller.openReader(readerInfo.getReader(), type.getAamsRef());
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public boolean isScanning() {
        int next = nextState;
        int i = next & 0x39;
        // i1 works out to nextState + 57; the controller's answer is returned unchanged whatever
        // the counters hold.
        int i1 = ((next | 0x39) & ~i) - ~(i << 1) - 1;
        lastState = i1 % 128;
        int i2 = i1 % 2;
        boolean bIsScanning = this.controller.isScanning();
        int last = lastState;
        // This is lastState + 2 - 1, so nextState advances by one past lastState.
        int i3 = ((last | 2) << 1) - (last ^ 2) + 0 - 1;
        nextState = i3 % 128;
        int i4 = i3 % 2;
        return bIsScanning;
    }

    public void startScanning() {
        int next = nextState;
        int i = next & ~0x77 | ~next & 0x77;
        int i1 = (next & 0x77) << 1;
        // i2 = nextState + 119; an even sum also sets lastState to nextState + 61 after scanning
        // starts.
        int i2 = (i & i1) + (i1 | i);
        lastState = i2 % 128;
        if ((i2 % 2 != 0 ? 86 : 38) == 38) {
            this.controller.startScanning();
            int current = nextState;
            int i3 = (current ^ 0x3d) + ((current & 0x3d) << 1);
            lastState = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        this.controller.startScanning();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void startForegroundScanning(Notification notification) {
        int last = lastState;
        int i = last & 0x35;
        int i1 = (last | 0x35) & ~i;
        int i2 = i << 1;
        // nextState = lastState + 53 before the notification is passed on; afterwards it becomes
        // lastState + 91 (92 added, then 1 taken away).
        int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
        nextState = i3 % 128;
        int i4 = i3 % 2;
        this.controller.startForegroundScanning(notification);
        int current = lastState;
        int i5 = (current ^ 0x5c) + ((current & 0x5c) << 1);
        int i6 = ((i5 | 0xffffffff) << 1) - ~i5;
        nextState = i6 % 128;
        int i7 = i6 % 2;
    }

    public void stopScanning() {
        // An odd sum stops scanning and then sets nextState to lastState + 99.
        int i = lastState + 38 - 1;
        nextState = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            this.controller.stopScanning();
            int last = lastState;
            int i1 = ((last | 0x64) << 1) - (last ^ 0x64);
            int i2 = ~i1 + ((i1 & ~0) << 1);
            nextState = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        this.controller.stopScanning();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void enableHce() {
        int next = nextState;
        int i = ((next ^ 0x39 | next & 0x39) << 1) - (~next & 0x39 | next & ~0x39);
        lastState = i % 128;
        int i1 = i % 2;
        // The controller call comes first; the counter update after it sets lastState = nextState
        // + 31.
        this.controller.enableHce();
        int i2 = nextState + 32;
        int i3 = (i2 & ~0) + (i2 | 0xffffffff);
        lastState = i3 % 128;
        if ((i3 % 2 != 0 ? 9 : 5) != 5) {
            try {
                int i4 = 67 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
