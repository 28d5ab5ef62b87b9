package ifx.davex.app.manifest;

import groovy.lang.Closure;
import groovy.text.SimpleTemplateEngine;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host IDE's base class of an APP's GUI class: the factories that a manifest calls
 * to make its widgets and resources, the virtual signals that an instance made, and the copy and
 * generate calls that write into the user's project. The APP is a singleton, so the static copy
 * and generate act for the instance made last.
 */
public class AppManifest {
	public static final Object RSHARABLE = "RSHARABLE";

	private static AppManifest last;

	private final DaveEnv daveEnv;
	private final List<MVirtualSignal> virtualSignals = new ArrayList<>();

	public AppManifest(DaveEnv daveEnv) {
		this.daveEnv = daveEnv;
		last = this;
	}

	public List<MVirtualSignal> getVirtualSignals() {
		return virtualSignals;
	}

	protected GFloat GFloat(Map<?, ?> args) {
		return new GFloat(args);
	}

	protected GInteger GInteger(Map<?, ?> args) {
		return new GInteger(args);
	}

	protected MRequiredApp MRequiredApp(String name, String displayName, Object sharing, String version) {
		return new MRequiredApp(name, displayName, sharing, version);
	}

	/**
	 * A cell that calls the closure on each read; the dependencies are not tracked, since the
	 * closures read live values.
	 */
	protected Cell MF(Closure<?> closure, Class<?> type, List<?> dependencies) {
		return new Cell(closure, type);
	}

	protected MVirtualResourceGroup MVirtualResourceGroup(Object name, List<?> uri) {
		return new MVirtualResourceGroup(name, uri, false);
	}

	protected MVirtualResourceGroup MVirtualResourceGroup(Object name, List<?> uri, boolean flag) {
		return new MVirtualResourceGroup(name, uri, flag);
	}

	protected MVirtualSignal MVirtualSignal(MVirtualResourceGroup group, Object name, String signal, boolean firstFlag,
			boolean secondFlag) {
		MVirtualSignal virtualSignal = new MVirtualSignal(group, name, signal, firstFlag, secondFlag);
		virtualSignals.add(virtualSignal);
		return virtualSignal;
	}

	protected void addConnectionConstraint(MVirtualSignal from, MVirtualSignal to) {
		from.getConnections().add(to);
	}

	/**
	 * Copies a file of the APP's Templates folder unchanged into the output folder.
	 */
	protected static File copy(String source, String target) {
		File file = outputFile(target);
		try (InputStream in = template(source)) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return file;
	}

	/**
	 * Renders a template of the APP's Templates folder, with the APP bound as app, into the output
	 * folder.
	 */
	protected static File generate(String template, String target) {
		File file = outputFile(target);
		try (Reader in = new InputStreamReader(template(template), StandardCharsets.UTF_8);
				Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new SimpleTemplateEngine().createTemplate(in).make(new HashMap<>(Map.of("app", last))).writeTo(out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return file;
	}

	private static InputStream template(String name) throws IOException {
		InputStream in = last.getClass().getResourceAsStream("Templates/" + name);
		if (in == null) {
			throw new IOException("no template " + name);
		}
		return in;
	}

	private static File outputFile(String name) {
		File folder = last.daveEnv.getOutputFolder();
		folder.mkdirs();
		return new File(folder, name);
	}
}
