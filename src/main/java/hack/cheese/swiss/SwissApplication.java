/*
 * Starts the Spring Boot application, scanning this package and its subpackages for components.
 */
package hack.cheese.swiss;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class SwissApplication {

    public static void main(String[] args) {
        SpringApplication.run(SwissApplication.class, args);
    }
}
