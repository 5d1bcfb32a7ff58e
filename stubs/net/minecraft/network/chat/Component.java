// Stand-in for Minecraft: keys come from the lang file of the namespace they name.
package net.minecraft.network.chat;

import java.util.*;
import java.util.regex.*;
import net.minecraft.ChatFormatting;

public record Component(String text, boolean key, List<Component> siblings) {
    public static Component literal(String text) { return new Component(text, false, new ArrayList<>()); }
    public static Component translatable(String key) { return new Component(key, true, new ArrayList<>()); }
    public Component append(Component sibling) { siblings.add(sibling); return this; }
    /**
     * Drops the style, whereas Minecraft applies it to the component.
     */
    public Component withStyle(ChatFormatting style) { return this; }

    public String getString() {
        String out = text;
        if (key) try (Scanner lang = new Scanner(getClass().getResourceAsStream("/assets/" + text.split("\\.")[1] + "/lang/en_us.json"))) {
            Matcher m = Pattern.compile("\"" + Pattern.quote(text) + "\": \"([^\"]*)\"").matcher(lang.useDelimiter("\\Z").next());
            if (m.find()) out = m.group(1);
        }
        for (Component s : siblings) out += s.getString();
        return out;
    }
}
