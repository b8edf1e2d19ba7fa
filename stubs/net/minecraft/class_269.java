// Stand-in for the game's Scoreboard (class_269), not its code: objectives by name, scores by objective
// and holder, and the objective in each display slot.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_269 {
    private final Map<String, class_266> objectives = new HashMap<>();
    private final Map<class_8646, class_266> slots = new HashMap<>();
    /** Not the game's member: every score by objective and holder name, for the example and tests to read. */
    public final Map<class_266, Map<String, Score>> scores = new HashMap<>();

    public class_266 method_1170(String name) {
        return objectives.get(name);
    }

    public class_266 method_1168(String name, class_274 criterion, class_2561 displayName, class_274.class_275 renderType,
            boolean displayAutoUpdate, class_9022 numberFormat) {
        // A taken name replaces the old objective here; the game throws IllegalArgumentException
        // instead.
        class_266 objective = new class_266(name, displayName, numberFormat);
        objectives.put(name, objective);
        return objective;
    }

    public class_266 method_1189(class_8646 slot) {
        return slots.get(slot);
    }

    public void method_1158(class_8646 slot, class_266 objective) {
        slots.put(slot, objective);
    }

    public class_9014 method_1180(class_9015 holder, class_266 objective) {
        return scores.computeIfAbsent(objective, o -> new LinkedHashMap<>()).computeIfAbsent(holder.method_5820(), h -> new Score());
    }

    public class_9013 method_55430(class_9015 holder, class_266 objective) {
        return scores.getOrDefault(objective, Map.of()).get(holder.method_5820());
    }

    public static final class Score implements class_9013, class_9014 {
        private int value;
        private class_2561 displayText;

        public int method_55397() {
            return value;
        }

        public int method_55413() {
            return ++value;
        }

        public void method_55410(int value) {
            this.value = value;
        }

        public void method_55411(class_2561 text) {
            displayText = text;
        }

        public class_2561 method_55419() {
            return displayText;
        }
    }
}
