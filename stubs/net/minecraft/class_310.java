// Stand-in for Minecraft's client, and its packet listener; the first one made is the game's own. It runs what it is handed at once.
package net.minecraft;

import java.util.concurrent.Executor;

public class class_310 implements Executor, class_2602 {
    private static class_310 instance;
    public final class_1937 field_1687 = new class_1937(null, true);
    public final class_757 field_1773 = new class_757();
    public final class_329 field_1705 = new class_329();

    public class_310() { if (instance == null) instance = this; }

    public static class_310 method_1551() { return instance; }
    public void execute(Runnable task) { task.run(); }
}
