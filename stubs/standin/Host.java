// Stand-in for Forge's mod loader and the game's crafting screen: applies the mod's mixin
// config with the real Mixin library as classes load.
package standin;

import static org.lwjgl.glfw.GLFW.*;

import com.pribenia.tetraclip.itf.*;
import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Proxy;
import java.security.ProtectionDomain;
import java.util.*;
import net.bytebuddy.agent.ByteBuddyAgent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;
import se.mickelus.mutil.gui.GuiElement;
import se.mickelus.tetra.gui.stats.sorting.IStatSorter;
import se.mickelus.tetra.items.modular.impl.holo.gui.craft.HoloSortPopover;

@SuppressWarnings("unchecked")
public class Host extends MixinServiceAbstract implements IGlobalPropertyService, ClassFileTransformer {
    private static final ClassLoader LOADER = Host.class.getClassLoader();
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static IMixinTransformer transformer;
    private static IConsumer<Phase> phase;

    record Key(String name) implements IPropertyKey {}

    // Reads class bytes from the host's class loader, for all three forms of getClassNode.
    private static final IClassBytecodeProvider CLASSES = (IClassBytecodeProvider) Proxy.newProxyInstance(LOADER, new Class<?>[] {IClassBytecodeProvider.class}, (proxy, method, args) -> {
        ClassNode node = new ClassNode();
        try (InputStream in = LOADER.getResourceAsStream(((String) args[0]).replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, args.length > 2 ? (int) args[2] : 0);
        }
        return node;
    });

    /** Applies the mod's mixin config to classes as they load. */
    public static synchronized void start() {
        if (phase != null) return;
        MixinBootstrap.init();
        Mixins.addConfiguration("tetraclip.mixins.json");
        phase.accept(Phase.DEFAULT);
        ByteBuddyAgent.install().addTransformer(new Host());
    }

    /**
     * Every class whose loader is not the bootstrap loader goes through the Mixin transformer,
     * with no filter on the name. Forge's loader instead transforms only the classes of its own
     * transforming class loader. Returning null leaves a class's bytes unchanged, as
     * ClassFileTransformer defines.
     */
    @Override public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
        return loader == null ? null : transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
    }

    /** Opens the popover with args[0] rows, presses the keys that follow and prints what it shows. */
    public static void main(String[] args) {
        start();
        Map<String, Integer> keys = Map.of("=", GLFW_KEY_EQUAL, "+", GLFW_KEY_KP_ADD, "-", GLFW_KEY_MINUS, "kp-", GLFW_KEY_KP_SUBTRACT);
        HoloSortPopover popover = new HoloSortPopover(0, 0);
        popover.update(new IStatSorter[Integer.parseInt(args[0])]);
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("hide")) popover.setVisible(false);
            else if (i > 0) popover.onKeyPress(keys.get(args[i]), 0, 0);
            popover.draw();
            HoloSortPopoverEC ec = (HoloSortPopoverEC) popover;
            String line = (i > 0 ? args[i] : "open") + ": page " + ec.tetraClip$currentPage() + " of " + ec.tetraClip$getMaxPages();
            if (!popover.isVisible()) line += ", hidden";
            else for (GuiElement child : popover.getChildren().get(0).getChildren()) {
                if (child.isVisible()) line += (child instanceof HoloSortPopoverItemEC row ? ", row " + row.tetraClip$getCount() : ", label") + " at (" + child.getX() + ", " + child.getY() + ")";
            }
            System.out.println(line);
        }
    }

    @Override public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
        super.offer(internal);
    }

    @Override public void wire(Phase initial, IConsumer<Phase> phaseConsumer) {
        super.wire(initial, phaseConsumer);
        phase = phaseConsumer;
    }

    @Override protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
    @Override public String getName() { return "TetraClip stand-in host"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return null; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return CLASSES; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }
    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @Override public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key); }
    @Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    @Override public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    @Override public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(PROPERTIES.get(key), defaultValue); }
}
