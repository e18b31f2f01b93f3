/*
 * Creates one enchantment register under WeMod.MODID and adds thirteen entries to it, each paired
 * with the equipment slots it applies to. Each entry passes a supplier, so the enchantment object
 * is built only when the register runs during mod loading, and get() should be read only after the
 * mods have loaded, which is why every test calls TestHost.loadMods first. LoadingTest checks that
 * get() returns the very instance the registry holds, and the procedures look enchantments up
 * through these fields.
 */
package we.init;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import we.WeMod;
import we.enchantment.BlastingEnchantmentEnchantment;
import we.enchantment.BlastingExpansionEnchantmentEnchantment;
import we.enchantment.ClusterExtractionEnchantmentEnchantment;
import we.enchantment.CurseOfMysteryEnchantmentEnchantment;
import we.enchantment.CurseOfVampireEnchantmentEnchantment;
import we.enchantment.EnderHopperEnchantmentEnchantment;
import we.enchantment.ExperienceConverterEnchantment;
import we.enchantment.FirstBloodEnchantmentEnchantment;
import we.enchantment.LavaWalkerEnchantmentEnchantment;
import we.enchantment.LiquidAbsorptionEnchantmentEnchantment;
import we.enchantment.SmasherEnchantmentEnchantment;
import we.enchantment.TelekinesisEnchantmentEnchantment;
import we.enchantment.TorchbearerEnchantmentEnchantment;

/**
 * Each enchantment is registered under its field name in lower case, with the slots of its
 * category.
 */
public class WeModEnchantments {
	/**
	 * Keys are MODID plus the given name, so the first entry is looked up as
	 * we:blasting_enchantment in LoadingTest.
	 */
	public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, WeMod.MODID);
	/**
	 * The digging and weapon entries pass MAINHAND alone; LoadingTest expects exactly that
	 * one-slot list for the DIGGER and WEAPON categories.
	 */
	public static final RegistryObject<Enchantment> BLASTING_ENCHANTMENT = REGISTRY.register("blasting_enchantment", () -> new BlastingEnchantmentEnchantment(EquipmentSlot.MAINHAND));
	public static final RegistryObject<Enchantment> BLASTING_EXPANSION_ENCHANTMENT = REGISTRY.register("blasting_expansion_enchantment",
			() -> new BlastingExpansionEnchantmentEnchantment(EquipmentSlot.MAINHAND));
	public static final RegistryObject<Enchantment> CLUSTER_EXTRACTION_ENCHANTMENT = REGISTRY.register("cluster_extraction_enchantment",
			() -> new ClusterExtractionEnchantmentEnchantment(EquipmentSlot.MAINHAND));
	/**
	 * Both curses pass EquipmentSlot.values(), so they count in every slot, and LoadingTest
	 * compares that list in values() order.
	 */
	public static final RegistryObject<Enchantment> CURSE_OF_MYSTERY_ENCHANTMENT = REGISTRY.register("curse_of_mystery_enchantment",
			() -> new CurseOfMysteryEnchantmentEnchantment(EquipmentSlot.values()));
	public static final RegistryObject<Enchantment> ENDER_HOPPER_ENCHANTMENT = REGISTRY.register("ender_hopper_enchantment", () -> new EnderHopperEnchantmentEnchantment(EquipmentSlot.MAINHAND));
	public static final RegistryObject<Enchantment> LIQUID_ABSORPTION_ENCHANTMENT = REGISTRY.register("liquid_absorption_enchantment",
			() -> new LiquidAbsorptionEnchantmentEnchantment(EquipmentSlot.MAINHAND));
	public static final RegistryObject<Enchantment> TELEKINESIS_ENCHANTMENT = REGISTRY.register("telekinesis_enchantment", () -> new TelekinesisEnchantmentEnchantment(EquipmentSlot.MAINHAND));
	public static final RegistryObject<Enchantment> SMASHER_ENCHANTMENT = REGISTRY.register("smasher_enchantment", () -> new SmasherEnchantmentEnchantment(EquipmentSlot.MAINHAND));
	public static final RegistryObject<Enchantment> CURSE_OF_VAMPIRE_ENCHANTMENT = REGISTRY.register("curse_of_vampire_enchantment",
			() -> new CurseOfVampireEnchantmentEnchantment(EquipmentSlot.values()));
	public static final RegistryObject<Enchantment> FIRST_BLOOD_ENCHANTMENT = REGISTRY.register("first_blood_enchantment", () -> new FirstBloodEnchantmentEnchantment(EquipmentSlot.MAINHAND));
	/**
	 * Lava Walker and Torchbearer are the only entries bound to armour slots, FEET and CHEST,
	 * matching the ARMOR_FEET and ARMOR_CHEST categories LoadingTest checks.
	 */
	public static final RegistryObject<Enchantment> LAVA_WALKER_ENCHANTMENT = REGISTRY.register("lava_walker_enchantment", () -> new LavaWalkerEnchantmentEnchantment(EquipmentSlot.FEET));
	public static final RegistryObject<Enchantment> TORCHBEARER_ENCHANTMENT = REGISTRY.register("torchbearer_enchantment", () -> new TorchbearerEnchantmentEnchantment(EquipmentSlot.CHEST));
	/**
	 * This name has no _enchantment suffix, so its key is we:experience_converter; renaming it
	 * changes the key LoadingTest expects.
	 */
	public static final RegistryObject<Enchantment> EXPERIENCE_CONVERTER = REGISTRY.register("experience_converter", () -> new ExperienceConverterEnchantment(EquipmentSlot.MAINHAND));
}
