// Stand-in for Minecraft's ServerAdvancementLoader (class_2989): reads data/<namespace>/advancement/*.json from the classpath.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public class class_2989 {
    private final Map<class_2960, class_8779> advancements = new HashMap<>();

    public class_2989() {
        try {
            Enumeration<URL> roots = class_2989.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URI uri = roots.nextElement().toURI();
                if (uri.getScheme().equals("jar")) {
                    try {
                        FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException ignored) {
                    }
                }
                load(Path.of(uri));
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Could not load advancements", e);
        }
    }

    private void load(Path data) throws IOException {
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path relative = data.relativize(file);
                // Only files directly in data/<namespace>/advancement are read, where Minecraft
                // also loads nested folders and takes its advancements from data packs.
                if (relative.getNameCount() != 3 || !relative.getName(1).toString().equals("advancement") || !file.toString().endsWith(".json")) continue;
                String name = relative.getName(2).toString();
                class_2960 id = class_2960.method_60655(relative.getName(0).toString(), name.substring(0, name.length() - 5));
                try (Reader reader = Files.newBufferedReader(file)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    // Only the criterion names are kept, and every one is needed to finish, where
                    // Minecraft also honours the requirements, parent, display and rewards.
                    advancements.put(id, new class_8779(id, json.getAsJsonObject("criteria").keySet()));
                }
            }
        }
    }

    public class_8779 method_12896(class_2960 id) {
        return advancements.get(id);
    }
}
