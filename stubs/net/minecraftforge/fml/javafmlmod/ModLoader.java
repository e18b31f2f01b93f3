// Stand-in for Forge 40's mod loader (the host's part): finds mods by META-INF/mods.toml, constructs them, fires the registry events.
package net.minecraftforge.fml.javafmlmod;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

public class ModLoader {
	/**
	 * Loads every mod on the class path, as the game does once at start: each class path folder
	 * holding META-INF/mods.toml is a mod file; its @Mod classes whose id the file declares are
	 * constructed with their own mod bus current, its @Mod.EventBusSubscriber classes join the
	 * game's bus, and then the registry events fire on each mod bus. Returns the mod ids loaded.
	 */
	public static List<String> loadMods() throws IOException, ReflectiveOperationException, URISyntaxException {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		List<String> modIds = new ArrayList<>();
		List<IEventBus> modBuses = new ArrayList<>();
		for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
			Set<String> declared;
			try (Reader reader = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
				List<Config> mods = new TomlParser().parse(reader).get("mods");
				declared = mods.stream().map(mod -> mod.<String>get("modId")).collect(Collectors.toSet());
			}
			Path root = Path.of(modsToml.toURI()).getParent().getParent();
			for (Class<?> type : classesUnder(root, loader)) {
				Mod mod = type.getAnnotation(Mod.class);
				if (mod != null && declared.contains(mod.value())) {
					IEventBus modBus = new EventBus();
					FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(modBus));
					type.getConstructor().newInstance();
					FMLJavaModLoadingContext.setCurrent(null);
					modIds.add(mod.value());
					modBuses.add(modBus);
				}
				if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
					MinecraftForge.EVENT_BUS.register(type);
			}
		}
		for (var registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITIES, ForgeRegistries.ENCHANTMENTS)) {
			for (IEventBus modBus : modBuses)
				modBus.post(new RegistryEvent.Register<>(registry));
		}
		return modIds;
	}

	private static List<Class<?>> classesUnder(Path root, ClassLoader loader) throws IOException, ClassNotFoundException {
		List<String> names;
		try (Stream<Path> files = Files.walk(root)) {
			names = files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class"))
					.map(name -> name.substring(0, name.length() - ".class".length()).replace(root.getFileSystem().getSeparator(), ".")).toList();
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names)
			classes.add(Class.forName(name, false, loader));
		return classes;
	}
}
