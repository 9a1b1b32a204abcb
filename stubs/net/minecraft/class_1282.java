// Stand-in for Minecraft's DamageSource, with the looting level of the killer's weapon.
package net.minecraft;

import java.util.List;

public record class_1282(int looting, class_6862<?>... tags) {
    public boolean method_48789(class_6862<?> tag) {
        return List.of(tags).contains(tag);
    }
}
