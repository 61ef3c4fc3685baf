// Stand-in for Curios' inventory of an entity: the stacks of its slots, by slot type.
package top.theillusivec4.curios.api.type.capability;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotResult;

public interface ICuriosItemHandler {
    Map<String, List<ItemStack>> stacksBySlotType();

    /** Every slot of the given slot types, empty ones included. */
    default List<SlotResult> findCurios(String... identifiers) {
        return Arrays.stream(identifiers).flatMap(id -> stacksBySlotType().getOrDefault(id, List.of()).stream()).map(SlotResult::new).toList();
    }

    default List<SlotResult> findCurios(Predicate<ItemStack> filter) {
        return stacksBySlotType().values().stream().flatMap(List::stream).filter(filter).map(SlotResult::new).toList();
    }
}
