/*
 * Sets an animal's up flag from inside its spawn sequence: mode 0 marks it up and any other mode
 * marks it down. These two calls bound the window in which HoleClickListener accepts clicks.
 */
package game.screens;

import objects.AnimalSpec;

final class MoleStateRunnable implements Runnable
{
    public final int mode;
    final AnimalSpec animal;

    @Override
    public final void run()
    {
        switch(mode)
        {
            case 0:
                this.animal.setUp(true);
                break;
            default:
                this.animal.setUp(false);
                break;
        }
    }

    public MoleStateRunnable(AnimalSpec animal, int mode)
    {
        this.mode = mode;
        this.animal = animal;
    }
}
