// Stand-in for Fabric Loader, and its Mixin service: starts the client with the mods that the
// fabric.mod.json files on the class path name, their mixins woven in. Takes "--gameDir DIR".
package net.fabricmc.loader.stub;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;

import com.google.gson.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Launcher extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {

	private static final ClassLoader PARENT = Launcher.class.getClassLoader();
	// The JDK, the libraries and this class stay with the parent; all else is the game's or a mod's.
	private static final String SHARED = "(java|jdk|sun|com\\.sun|com\\.google|org|net\\.fabricmc\\.loader)\\..*";
	private static final Map<IPropertyKey, Object> properties = new HashMap<>();
	private static IMixinTransformer transformer;
	private static ClassLoader current;

	private record Key(String name) implements IPropertyKey {}

	public static void main(String[] args) throws Exception {
		List<String> entrypoints = new ArrayList<>();
		List<String> mixins = new ArrayList<>();
		for (URL url : Collections.list(PARENT.getResources("fabric.mod.json"))) {
			JsonObject mod = new JsonParser().parse(new InputStreamReader(url.openStream())).getAsJsonObject();
			// Only "client" entrypoints run here, each a plain class name, and "entrypoints" and
			// "mixins" must both be present; Fabric Loader also runs "main" entrypoints first,
			// accepts entry objects with a value and adapter, and treats both keys as optional.
			mod.getAsJsonObject("entrypoints").getAsJsonArray("client").forEach(entry -> entrypoints.add(entry.getAsString()));
			mod.getAsJsonArray("mixins").forEach(entry -> mixins.add(entry.getAsString()));
		}
		// The Mixin environment is global to the JVM, so a second start keeps the first one's.
		if (transformer == null) {
			MixinBootstrap.init();
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			mixins.forEach(Mixins::addConfiguration);
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		}

		current = new ClassLoader(PARENT) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if (name.matches(SHARED) || findLoadedClass(name) != null) return super.loadClass(name, resolve);
				try {
					byte[] bytes = transformer.transformClassBytes(name, name, classBytes(name));
					return defineClass(name, bytes, 0, bytes.length);
				} catch (IOException error) {
					throw new ClassNotFoundException(name, error);
				}
			}
		};
		Class<?> client = current.loadClass("net.minecraft.client.Minecraft");
		// "--gameDir" counts only as the first argument here, otherwise the current directory is
		// used; Minecraft accepts it anywhere.
		Object minecraft = client.getConstructor(File.class).newInstance(new File(args.length > 1 && args[0].equals("--gameDir") ? args[1] : "."));
		for (String entrypoint : entrypoints) {
			Object mod = current.loadClass(entrypoint).getConstructor().newInstance();
			mod.getClass().getMethod("onInitializeClient").invoke(mod);
		}
		client.getMethod("run").invoke(minecraft);
	}

	@Override
	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
		super.offer(internal);
	}

	@Override
	public String getName() {
		return "Launcher";
	}

	@Override
	public boolean isValid() {
		return true;
	}

	@Override
	public IClassProvider getClassProvider() {
		return this;
	}

	@Override
	public IClassBytecodeProvider getBytecodeProvider() {
		return this;
	}

	@Override
	public ITransformerProvider getTransformerProvider() {
		return null;
	}

	@Override
	public IClassTracker getClassTracker() {
		return null;
	}

	@Override
	public IMixinAuditTrail getAuditTrail() {
		return null;
	}

	@Override
	public Collection<String> getPlatformAgents() {
		return List.of();
	}

	@Override
	public IContainerHandle getPrimaryContainer() {
		return new ContainerHandleVirtual(getName());
	}

	@Override
	public InputStream getResourceAsStream(String name) {
		return PARENT.getResourceAsStream(name);
	}

	@Override
	public URL[] getClassPath() {
		return new URL[0];
	}

	@Override
	public Class<?> findClass(String name) throws ClassNotFoundException {
		return findClass(name, true);
	}

	@Override
	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
		return Class.forName(name, initialize, current);
	}

	@Override
	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
		return Class.forName(name, initialize, PARENT);
	}

	@Override
	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
		return getClassNode(name, true, 0);
	}

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
		return getClassNode(name, runTransformers, 0);
	}

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
		ClassNode node = new ClassNode();
		new ClassReader(classBytes(name)).accept(node, readerFlags);
		return node;
	}

	// The untransformed class file, as the class path holds it.
	private static byte[] classBytes(String name) throws ClassNotFoundException, IOException {
		try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			return in.readAllBytes();
		}
	}

	@Override
	public IPropertyKey resolveKey(String name) {
		return new Key(name);
	}

	@Override
	public <T> T getProperty(IPropertyKey key) {
		return getProperty(key, null);
	}

	@Override
	public void setProperty(IPropertyKey key, Object value) {
		properties.put(key, value);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) {
		return (T) properties.getOrDefault(key, defaultValue);
	}

	@Override
	public String getPropertyString(IPropertyKey key, String defaultValue) {
		return Objects.toString(properties.get(key), defaultValue);
	}
}
