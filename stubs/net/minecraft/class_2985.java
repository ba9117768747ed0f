// Stand-in for Minecraft's PlayerAdvancementTracker (class_2985): the criteria granted to one player.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class class_2985 {
    private final Map<class_2960, Set<String>> granted = new HashMap<>();

    public boolean method_12878(class_8779 advancement, String criterion) {
        if (!advancement.criteria().contains(criterion)) return false;
        // Only records the criterion; Minecraft also grants the rewards and announces the
        // advancement once it is done.
        return granted.computeIfAbsent(advancement.id(), id -> new HashSet<>()).add(criterion);
    }

    public boolean isDone(class_8779 advancement) {
        return granted.getOrDefault(advancement.id(), Set.of()).containsAll(advancement.criteria());
    }
}
