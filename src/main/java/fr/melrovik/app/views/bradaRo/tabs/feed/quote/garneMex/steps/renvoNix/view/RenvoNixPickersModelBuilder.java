package fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.renvoNix.view;

import androidx.annotation.NonNull;

import fr.melrovik.patronum.pickers.number.MonthNumberPickerView;

import java.util.List;

/**
 * Builder view of RenvoNixPickersModel. The car and moto item lists are declared
 * non-null; the selections may be null.
 */
public interface RenvoNixPickersModelBuilder {
    RenvoNixPickersModelBuilder id(long id);

    RenvoNixPickersModelBuilder listener(SeniorityPickersModel.PickersListener listener);

    RenvoNixPickersModelBuilder motoItems(@NonNull List<MonthNumberPickerView.Item> motoItems);

    RenvoNixPickersModelBuilder selectedMotoItem(Integer selectedMotoItem);

    RenvoNixPickersModelBuilder selectedCarItem(Integer selectedCarItem);

    RenvoNixPickersModelBuilder carItems(@NonNull List<MonthNumberPickerView.Item> carItems);
}
