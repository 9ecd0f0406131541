// Plays the game's part so the mod can be tried; see README.
import com.example.weathering.WeatheringDataManager;
import com.example.weathering.client.WeatheringClient;
import java.util.UUID;
import net.minecraft.*;

public class Example {
    public static void main(String[] args) {
        new WeatheringClient().onInitializeClient();
        class_1007 renderer = new class_1007(new class_5617.class_5618());
        UUID player = UUID.randomUUID();
        WeatheringDataManager.update(player, Float.parseFloat(args[0]), Float.parseFloat(args[1]),
                Integer.parseInt(args[2]), Integer.parseInt(args[3]), Integer.parseInt(args[4]));
        String[] skin = (args.length > 5 ? args[5] : "minecraft:steve.png").split(":", 2);
        class_4597 buffers = new class_4597();
        renderer.method_4054(new class_742(player, new class_2960(skin[0], skin[1])), 0, 0, new class_4587(), buffers, 0);
        buffers.forEach(System.out::println);
    }
}
