/*
 * Runs each blank-line-separated job in the jobs.txt resource as a dynamic test named after its
 * first line. For each part between "---" lines it starts example.Game in a fresh JVM, feeds it
 * the lines marked "> ", and expects the combined output to equal the job text without those
 * lines.
 */
package com.quanonix.bloodbathcontrol;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;

final class BloodbathControlTest {
    @TestFactory
    Stream<DynamicTest> jobsRunFromTheExample() throws Exception {
        String jobs = new String(getClass().getResourceAsStream("/jobs.txt").readAllBytes(), UTF_8);
        return Stream.of(jobs.split("\n\n")).map(job -> DynamicTest.dynamicTest(job.split("\n")[0], () -> {
            // All parts of a job share this one folder, so anything a part writes under its
            // working directory is still there for the next part.
            Path folder = Files.createTempDirectory(Path.of(""), "game");
            String output = "";
            for (String start : job.split("\n---\n")) {
                Process game = new ProcessBuilder("java", "-Dfile.encoding=UTF-8", "-cp",
                        System.getProperty("java.class.path"), "example.Game").directory(folder.toFile()).start();
                game.getOutputStream().write(start.replaceAll("(?m)^(?!> ).*\n?", "").replace("> ", "").getBytes());
                game.getOutputStream().close();
                output += new String(game.getInputStream().readAllBytes(), UTF_8);
            }
            String expected = job.substring(job.indexOf('\n') + 1).stripTrailing() + "\n";
            assertEquals(expected.replaceAll("(?m)^(> |---).*\n", ""), output);
        }));
    }
}
