// Stand-in for Minecraft's BlockPos (class_2338).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public static class_2338 ofFloored(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    public class_2338 method_10093(class_2350 direction) {
        return method_10069(direction.method_10148(), direction.method_10164(), direction.method_10165());
    }

    public class_2338 method_10084() {
        return method_10069(0, 1, 0);
    }

    public class_2338 method_10086(int distance) {
        return method_10069(0, distance, 0);
    }

    public class_2338 method_10074() {
        return method_10069(0, -1, 0);
    }

    public class_2338 method_10095() {
        return method_10069(0, 0, -1);
    }

    public class_2338 method_10072() {
        return method_10069(0, 0, 1);
    }

    public class_2338 method_10067() {
        return method_10069(-1, 0, 0);
    }

    public class_2338 method_10078() {
        return method_10069(1, 0, 0);
    }

    /**
     * Each position is a new object, where Minecraft's iterate hands back one mutable position
     * that it reuses and that must be copied before it is kept.
     */
    public static Iterable<class_2338> method_10097(class_2338 start, class_2338 end) {
        List<class_2338> positions = new ArrayList<>();
        for (int z = Math.min(start.method_10260(), end.method_10260()); z <= Math.max(start.method_10260(), end.method_10260()); z++) {
            for (int y = Math.min(start.method_10264(), end.method_10264()); y <= Math.max(start.method_10264(), end.method_10264()); y++) {
                for (int x = Math.min(start.method_10263(), end.method_10263()); x <= Math.max(start.method_10263(), end.method_10263()); x++) {
                    positions.add(new class_2338(x, y, z));
                }
            }
        }
        return positions;
    }
}
