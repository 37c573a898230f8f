/*
 * Automates herblore by using one inventory ingredient on another, paced by game ticks. Event
 * handlers update shared state: game ticks are counted, the tick of the last player animation is
 * recorded, and a progress event sets the stage, potion and herb. Each call to execute does one of
 * three things. It confirms an open production dialog, waits until six ticks have passed since the
 * last activity, or combines the ingredients that suit the current stage.
 */
package app.herblore.potions;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.plugins.herblore.HerbloreConfig;
import gg.normetro.plugins.herblore.SquireHerblore;

import net.runelite.api.Item;
import net.runelite.api.ItemID;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Production;

@TaskDesc(name = "Making potions", register = true)
public class MakePotionsTask
	extends HerbloreTask
{

	private Herb ingredient;
	private PotionStage stage;
	private Potion recipe;

	/**
	 * Counts game ticks, incremented once per GameTick event.
	 */
	private int ticks;

	/**
	 * The tick value at the last animation or dialog confirmation, used to pace actions.
	 */
	private int lastActionTick;

	@Inject
	public MakePotionsTask(
		SquireHerblore plugin,
		HerbloreConfig config
	)
	{
		super(plugin, config,
			PotionStage.MAKE_UNF_POTS,
			PotionStage.FINISH_POTS,
			PotionStage.ALL_STAGES,
			PotionStage.ALL_STAGES_ALL_HERBS
		);
		// The stage stays null until a progress event arrives, so combineIngredients returns false
		// until then.
		ingredient = config.herb();
		recipe = config.potion();
	}

	@Subscribe
	public void onAnimationChanged(AnimationChanged e)
	{
		if (e.getActor() != Players.getLocal())
		{
			return;
		}

		// Any animation other than idle counts as activity
		if (e.getActor().getAnimation() != -1)
		{
			lastActionTick = ticks;

		}
	}

	@Subscribe
	public void onPotionSelected(HerbloreTaskProgressEvent e)
	{
		stage = e.getMethod();
		recipe = e.getPotion();
		ingredient = e.getHerb();
	}

	@Subscribe
	public void onGameTick(GameTick e)
	{
		ticks += 1;
	}

	@Override
	public boolean execute()
	{
		if (Production.isOpen())
		{
			Production.choosePreviousOption();
			// Restarts the six-tick wait after confirming the dialog.
			lastActionTick = ticks;
			return true;
		}

		// Wait a few ticks after the last activity before combining again
		if (ticks - lastActionTick < 6)
		{
			return ticks == lastActionTick;
		}

		return combineIngredients();
	}

	private boolean combineIngredients()
	{
		Item ingredient1 = null;
		Item ingredient2 = null;

		if (stage == PotionStage.MAKE_UNF_POTS)
		{
			ingredient1 = Inventory.getFirst(this.ingredient.getHerbId());
			ingredient2 = Inventory.getFirst(ItemID.VIAL_OF_WATER);
		}
		else if (stage == PotionStage.FINISH_POTS)
		{
			// The result for the last recipe key that maps to a Herb is kept, searching for either
			// its clean or unfinished id.
			for (Integer herbId : recipe.getIngredients().keySet())
			{
				Herb herb = Herb.fromId(herbId);
				if (herb == null)
				{
					continue;
				}
				ingredient1 = Inventory.getFirst(herb.getHerbId(), herb.getUnfinishedId());
			}

			if (ingredient1 == null)
			{
				// Falls back to any recipe key, or -1 when the recipe has none.
				ingredient1 = Inventory.getFirst(recipe.getIngredients().keySet().stream().findAny().orElse(-1));
			}
			Item finalIngredient1 = ingredient1;
			if (finalIngredient1 == null)
			{
				return false;
			}

			// Picks any inventory item whose id is a recipe key other than the first ingredient's
			// id.
			ingredient2 = Inventory.getFirst(
				i -> recipe.getIngredients()
					.keySet()
					.stream()
					.filter(x -> x != finalIngredient1.getId())
					.anyMatch(j -> j == i.getId()));
		}

		if (ingredient1 != null && ingredient2 != null)
		{
			ingredient1.useOn(ingredient2);
			return true;
		}
		return false;
	}
}
