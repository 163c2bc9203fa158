package app.leaderboard.contribution;

final public class ViewModelStoreGetter extends p2.r.c.j implements p2.r.b.a<i2.o.j0> {
    public final p2.r.b.a ownerProducer;

    public ViewModelStoreGetter(p2.r.b.a ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public i2.o.j0 invoke() {
        // The owner is fetched on every call, not at construction; a result of another type throws
        // ClassCastException.
        i2.o.j0 viewModelStore = ((i2.o.k0) this.ownerProducer.invoke()).k();
        p2.r.c.i.d(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
